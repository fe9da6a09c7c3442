/*
 * Runs one test for each generated view binding class, found by scanning the classpath folders of
 * the binding package. Each test builds a themed AppCompatActivity and calls the binding's static
 * inflate through reflection with that activity's inflater. Any error thrown while the layout is
 * bound fails that class's test.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.renbezo.customize.easysmartscreen.R;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Inflates every layout through its binding class: a view missing from a layout, or of another
 * type than the binding casts it to, makes bind throw.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutInflateTest {
  /**
   * The package is scanned as a folder path, with dots turned into slashes.
   */
  private static final String PACKAGE = "com.renbezo.customize.easysmartscreen.databinding";

  /** Every compiled binding class of the package. */
  @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
  public static Collection<Object[]> bindings() throws Exception {
    List<Object[]> names = new ArrayList<>();
    // getResources returns every classpath entry for the package path. Each URL is made into a
    // File and listed, so the scan finds classes only in folders, not inside jars.
    Enumeration<URL> dirs = LayoutInflateTest.class.getClassLoader()
        .getResources(PACKAGE.replace('.', '/'));
    while (dirs.hasMoreElements()) {
      for (File f : new File(dirs.nextElement().toURI()).listFiles()) {
        String name = f.getName();
        // Only top-level binding classes pass this check, since a name such as FooBinding$1.class
        // does not end in Binding.class.
        if (name.endsWith("Binding.class")) {
          // The ".class" suffix is cut off, so FooBinding.class becomes FooBinding, the name used
          // for the test and for Class.forName.
          names.add(new Object[] {name.substring(0, name.length() - ".class".length())});
        }
      }
    }
    // The more-than-100 floor stops a scan that finds nothing from passing with zero tests.
    assertTrue(names.size() > 100);
    return names;
  }

  /**
   * This is the simple class name this test instance inflates; the runner passes it in through the
   * constructor.
   */
  private final String binding;

  public LayoutInflateTest(String binding) {
    this.binding = binding;
  }

  @Test
  public void inflatesThroughBinding() throws Exception {
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    // The theme is set before create because the activity runs under the plain Application here,
    // and AppCompat widgets in the layouts need an AppCompat theme.
    controller.get().setTheme(R.style.AppTheme);
    AppCompatActivity activity = controller.create().get();
    // inflate is static, so invoke gets a null target. An error thrown inside bind arrives wrapped
    // in an InvocationTargetException, which fails the test.
    ViewBinding viewBinding = (ViewBinding) Class.forName(PACKAGE + "." + binding)
        .getMethod("inflate", LayoutInflater.class)
        .invoke(null, activity.getLayoutInflater());
    // A root that is not null shows that inflate and bind finished.
    assertNotNull(viewBinding.getRoot());
  }
}
