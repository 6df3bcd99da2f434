package ui;

import android.app.Activity;

// Stand-in for androidx.appcompat AppCompatActivity (options menu): a plain framework activity.
public class CompatActivity extends Activity {
}
