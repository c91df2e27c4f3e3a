// Stand-in for the m.query (MQuery) framework, written from the app's call sites; not the framework's real code.
package m.query.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field that MQManager.binder fills with the element of the view with this id. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MQBindElement {
    int value();
}
