/*
 * Looks up a class's DisplayName annotation by reflection and returns its name. When the class has
 * no such annotation, it returns an empty string instead.
 */
package app.annotations;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayNames {

    public static final String getAnnotationName(Class<?> tClass) {
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        Annotation[] annotationArray = tClass.getAnnotations();
        Intrinsics.checkNotNullExpressionValue(annotationArray, "tClass.annotations");
        Annotation it;
        DisplayName annotation = null;
        int length = annotationArray.length;
        int index = 0;

        // The scan stops at the first DisplayName it finds. DisplayName is not marked @Inherited,
        // so only one declared directly on tClass can match.
        while(index < length) {
            it = annotationArray[index];
            if (it instanceof DisplayName) {
                annotation = (DisplayName)it;
                break;
            }
            index += 1;
        }

        if (annotation != null) {
            String name = annotation.name();
            if (name != null) {
                return name;
            }
        }
        // Reached when no DisplayName is present, so callers cannot tell an unannotated class from
        // one whose name() is empty.
        return "";
    }
}
