package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import com.solritra.nppmoneytransfer.LayoutIds;
import com.solritra.nppmoneytransfer.ViewIds;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ResourcesTest {
  private static Context themed() {
    return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
  }

  @Test
  public void pinnedIdKeepsItsNumberAndFindsItsView() {
    assertEquals(2131361827, ViewIds.SenderAddr1);
    assertEquals(2131361827, R.id.SenderAddr1);
    assertEquals(R.layout.npp_registration_custom_layout, LayoutIds.npp_registration_custom_layout);
    View root = LayoutInflater.from(themed())
        .inflate(LayoutIds.npp_registration_custom_layout, new FrameLayout(themed()), false);
    assertNotNull(root.findViewById(2131361827));
  }

  @Test
  public void everyLayoutInflates() throws Exception {
    // An activity's inflater, so that a layout's FragmentContainerView can add its fragment.
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Context context = new ContextThemeWrapper(activity, R.style.AppTheme);
    File dir = new File("src/main/res/layout");
    String[] files = dir.list();
    Arrays.sort(files);
    List<String> failures = new ArrayList<>();
    for (String file : files) {
      String name = file.substring(0, file.length() - ".xml".length());
      try {
        int id = R.layout.class.getField(name).getInt(null);
        boolean merge = new String(Files.readAllBytes(new File(dir, file).toPath()), "UTF-8").contains("<merge");
        LayoutInflater.from(context).inflate(id, new FrameLayout(context), merge);
      } catch (Throwable t) {
        Throwable cause = t;
        while (cause.getCause() != null) {
          cause = cause.getCause();
        }
        failures.add(name + ": " + cause);
      }
    }
    assertTrue(files.length > 0);
    assertTrue(String.join("\n", failures), failures.isEmpty());
  }
}
