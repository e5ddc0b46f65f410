/*
 * Screens get AppCompatActivity behavior plus one static helper. applyWindowInsets does not
 * consume the insets; it returns them unchanged so child views still receive them.
 */
package ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** The base of the app's screens. */
public class BaseActivity extends AppCompatActivity {
    /** Pads the view by the system bar insets; AppCallbackDispatcher hands each screen's insets here. */
    public static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Any padding the view already had is replaced; for example, a 24 px status bar and a 48
        // px navigation bar give top 24 and bottom 48.
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }
}
