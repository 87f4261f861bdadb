/*
 * Declares an empty package-private class with no fields or methods.
 */
package hik.fp.cloud.baseline.account.login;

class LoginPlaceholder {

}
