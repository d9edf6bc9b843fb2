/*
 * Maps each bound layout of the app to its generated binding class. getLayoutId turns the tag on a
 * layout's root into the layout id, getDataBinder uses that id to call the matching binding's bind
 * method on the root view, and convertBrIdToString turns a BR id back into its property name
 * through the name table. Ids and tags outside the three bound layouts give null or 0 rather than
 * an error.
 */
package android.databinding;

/**
 * generated
 *
 * DataBindingUtil asks this class which binding belongs to a layout, by layout id or by the
 * "layout/<name>_0" tag that the root of every bound layout carries.
 */
class DataBinderMapper {
    /**
     * The app's minSdkVersion. From 14 up, ViewDataBinding keeps the binding in a view tag by id.
     */
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * A known layout id hands the view to that binding's bind, which throws if the view's tag
     * belongs to another layout. The component is passed through unchanged.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case com.jalvirix.wazzap.R.layout.activity__main:
                    return com.jalvirix.wazzap.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case com.jalvirix.wazzap.R.layout.fragment__new_rule:
                    return com.jalvirix.wazzap.databinding.FragmentNewRuleBinding.bind(view, bindingComponent);
                case com.jalvirix.wazzap.R.layout.activity_new_rule:
                    return com.jalvirix.wazzap.databinding.ActivityNewRuleBinding.bind(view, bindingComponent);
        }
        // Any other layout id, including the 0 that getLayoutId returns for an unknown tag, is not
        // bound here.
        return null;
    }

    /**
     * Only layouts whose root is a <merge> bind several root views; none of the app's layouts does.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        switch(layoutId) {
        }
        return null;
    }

    /**
     * The case labels are the tags' hashCode values; equals settles any collision. Returns 0 for a
     * tag that belongs to no bound layout.
     */
    int getLayoutId(String tag) {
        // Checked first because calling hashCode on null would throw.
        if (tag == null) {
            return 0;
        }
        final int code = tag.hashCode();
        switch(code) {
            case 1047322462: {
                if(tag.equals("layout/activity__main_0")) {
                    return com.jalvirix.wazzap.R.layout.activity__main;
                }
                break;
            }
            case -2074589407: {
                if(tag.equals("layout/fragment__new_rule_0")) {
                    return com.jalvirix.wazzap.R.layout.fragment__new_rule;
                }
                break;
            }
            case 306799607: {
                if(tag.equals("layout/activity_new_rule_0")) {
                    return com.jalvirix.wazzap.R.layout.activity_new_rule;
                }
                break;
            }
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        // Valid ids run from 0 to 12: id 5 gives "handler", while 13 or -1 gives null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * The names in BR id order, so the index of a name is its BR id.
     */
    private static class InnerBrLookup {
        /**
         * Index 0, "_all", is the id reported when every property changed at once.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"contactCourtesyTime"
            ,"enabledForGroups"
            ,"finishTime"
            ,"groupsCourtesyTime"
            ,"handler"
            ,"isHelpUsEnabled"
            ,"presenter"
            ,"replyStyle"
            ,"replyText"
            ,"rule"
            ,"ruleName"
            ,"startTime"};
    }
}
