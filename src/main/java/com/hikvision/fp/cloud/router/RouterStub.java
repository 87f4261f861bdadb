/*
 * Declares an empty package-private class visible only inside this router package.
 */
package com.hikvision.fp.cloud.router;

class RouterStub {

}
