package hik.common.hi.framework.modulecompiler.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for the host framework's marker on a module's application delegate. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface HiApplicationDelegateAnnotation {
}
