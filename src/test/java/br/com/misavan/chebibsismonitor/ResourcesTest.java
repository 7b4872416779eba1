/*
 * Runs with a plain Application instead of the app's own class, so only resources and theme are
 * exercised: the app name string resolves, and a MaterialButton built under AppTheme shows that
 * string.
 */
package br.com.misavan.chebibsismonitor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void appResourcesAndMaterialThemeAreLinked() {
        Application app = ApplicationProvider.getApplicationContext();
        assertEquals("Chebib Sis Monitor", app.getString(R.string.app_name));
        MaterialButton button = new MaterialButton(new ContextThemeWrapper(app, R.style.AppTheme));
        button.setText(R.string.app_name);
        assertEquals("Chebib Sis Monitor", button.getText().toString());
    }
}
