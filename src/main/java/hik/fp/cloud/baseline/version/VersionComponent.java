/*
 * Injection contract: supplies a VersionActivity with its presenter.
 */
package hik.fp.cloud.baseline.version;

public interface VersionComponent {
    void injectMembers(VersionActivity activity);
}
