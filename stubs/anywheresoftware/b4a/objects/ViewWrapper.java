// Stand-in for B4A's runtime: holds a view for a B4A app.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ViewWrapper<T extends View> {
    private T object;

    public void setObject(T object) {
        this.object = object;
    }

    public T getObject() {
        return object;
    }
}
