/*
 * Object with no fields, usable wherever a request needs a body object but no content.
 */
package hik.fp.cloud.baseline.data.entity;

public class EmptyBody {

    public EmptyBody() {}
}
