/*
 * Empty package-private class with no members or behaviour.
 */
package hik.fp.cloud.baseline.account.changepwd;

class ChangePwdPlaceholder {
}
