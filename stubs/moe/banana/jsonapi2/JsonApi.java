// Stand-in for moe.banana:moshi-jsonapi (not served here): the @JsonApi annotation that names a resource class's
// JSON:API "type". Written from the project's use of it (base/board/BulletinBoard.java); not the library's code.
package moe.banana.jsonapi2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonApi {
    /** The JSON:API "type" member of the resources this class reads. */
    String type();
}
