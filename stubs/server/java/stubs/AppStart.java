package stubs;

import hik.business.fp.ccrphone.StartTest;

/**
 * The README's start command: under Robolectric, with the replacement server running (the
 * application is stubs.server.ServerApplication), runs StartTest's walk from the manifest's launcher
 * activity, which prints each screen it reaches; on the login screen it signs in as the seed's demo user.
 */
public class AppStart extends StartTest {
}
