// Stand-in for the host app's navigation library, which is not rebuilt here: nothing reads it.
package com.xiangzi.libnavannotation;

public @interface FragmentDestination {

    String pageUrl();

    boolean asStarter();

    boolean needLogin();
}
