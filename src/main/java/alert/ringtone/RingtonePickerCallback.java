/*
 * Handles the two activity results that RingtoneFragment registers, chosen by the action code.
 * Code 0 takes an audio file picked in another activity, and any other code takes the answer to
 * the permission request. A picked file is looked up through a CursorLoader and turned into a
 * Ringtone from its display name and path. That ringtone goes back as the ringtoneListRequestKey
 * result, and then the dialog is dismissed.
 */
package alert.ringtone;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.loader.content.CursorLoader;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResult;

import model.Ringtone;

import br.com.misavan.chebibsismonitor.R;

public final class RingtonePickerCallback implements ActivityResultCallback {
   public final int action;
   public final RingtoneFragment fragment;

   public RingtonePickerCallback(RingtoneFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   public void onActivityResult(Object value) {
      // 0: picked audio file, otherwise: permission result
      switch (this.action) {
         case 0: {
            ActivityResult result = (ActivityResult)value;
            RingtoneFragment fragment = this.fragment;
            Intrinsics.checkNotNullParameter(result, "result");
            // -1 is RESULT_OK. A cancelled pick, a missing intent or a missing data URI ends here
            // and leaves the dialog open.
            if (result.getResultCode() == -1) {
               Intent intent = result.getData();
               if (intent != null) {
                  Uri data = intent.getData();
                  if (data != null) {
                     Context context = fragment.requireContext();
                     String[] columns = fragment.mediaColumns;
                     CursorLoader loader = new CursorLoader(context, data, columns, null, null, null);
                     synchronized (loader) {
                     }
                     Cursor cursor;
                     try {
                        // The query runs on the calling thread. getCount is called so that a
                        // failing cursor is closed before its error propagates.
                        cursor = loader.loadInBackground();
                        if (cursor != null) {
                           try {
                              cursor.getCount();
                           } catch (RuntimeException ex) {
                              cursor.close();
                              throw ex;
                           }
                        }
                     } finally {
                        synchronized (loader) {
                        }
                     }
                     if (cursor != null) {
                        try {
                           int nameIndex = cursor.getColumnIndexOrThrow("_display_name");
                           int dataIndex = cursor.getColumnIndexOrThrow("_data");
                           // Only the first row is read. An empty result, a missing column or a
                           // null name throws and lands in the catch below, which shows a long
                           // toast asking for a valid sound.
                           cursor.moveToFirst();
                           String name = cursor.getString(nameIndex);
                           String path = cursor.getString(dataIndex);
                           Intrinsics.checkNotNull(name);
                           Uri uri = Uri.parse(path);
                           Ringtone ringtone = new Ringtone(name, uri, false);
                           // The caller receives the Ringtone under the key extraAlertRingtone;
                           // the file path becomes the ringtone's URI.
                           FragmentKt.setFragmentResult(fragment, "ringtoneListRequestKey", BundleKt.bundleOf(new Pair("extraAlertRingtone", ringtone)));
                           fragment.dismiss();
                        } catch (Exception ex) {
                           ex.printStackTrace();
                           Toast.makeText(fragment.requireContext(), "Selecione um som v\u00e1lido!", 1).show();
                        } finally {
                           // The cursor is closed whether or not the result was sent.
                           cursor.close();
                        }
                     }
                  }
               }
            }
            break;
         }
         default: {
            boolean granted = (Boolean)value;
            Fragment fragment = this.fragment;
            // Only a denial is reported, with a short toast; a grant needs no action.
            if (!granted) {
               Toast.makeText(fragment.requireContext(), fragment.getString(R.string.storage_permission_denied), 0).show();
            }
         }
      }

   }
}
