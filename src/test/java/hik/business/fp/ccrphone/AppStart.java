package hik.business.fp.ccrphone;

/** The start command (README: mvn -B test -Dtest=AppStart): StartTest's run from the launcher, printing each screen. */
public class AppStart extends StartTest {
}
