package hik.common.hi.framework.modulecompiler.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for the host framework's module description annotation. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface HiModuleAnnotation {
    String moduleName() default "";

    String menuImage() default "";

    String menuKey() default "";
}
