/*
 * Empty package-private class with no members, state or behaviour.
 */
package hik.business.fp.ccrphone.base.di.component;

class ComponentMarker {
}
