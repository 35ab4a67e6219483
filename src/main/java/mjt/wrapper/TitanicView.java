/*
 * Exposes a single Titanic instance under a short name, so stop acts on the same object that start
 * used.
 */
package mjt.wrapper;

import anywheresoftware.b4a.BA;

import com.romainpiel.titanic.library.Titanic;
import com.romainpiel.titanic.library.TitanicTextView;

@BA.ActivityObject
@BA.Author("Example Author")
@BA.ShortName("AnimationTitanic")
public class TitanicView {
    protected Titanic titanic = new Titanic();


    public void start(TitanicTextView textView) {
        titanic.start(textView);

    }


    /**
     * Cancels through the shared field; nothing here tracks which view was started.
     */
    public void stop() {
        titanic.cancel();
    }


}
