// Stand-in for B4A's runtime: only what this library calls.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class Common {

    // B4A's designer calls _initialize, then DesignerCreateView
    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String EventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
    }
}
