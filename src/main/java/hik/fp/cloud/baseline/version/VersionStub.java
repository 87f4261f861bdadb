/*
 * An empty package-private class with no members or behavior.
 */
package hik.fp.cloud.baseline.version;

class VersionStub {
}
