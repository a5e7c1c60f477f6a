// Stand-in for the host app's navigation library, which is not rebuilt here: nothing reads it.
package com.xiangzi.libnavannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface FragmentDestination {

    String pageUrl();

    boolean asStarter() default false;

    boolean needLogin() default false;
}
