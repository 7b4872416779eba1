package alert.ringtone;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.J1_2;

import W1.Ringtone;

/**
 * action 0 handles the result of the audio picker. Any other value handles the outcome of the
 * permission request.
 */
public final class RingtonePickerCallback implements e.b_2 {
   public final int action;
   public final RingtoneFragment fragment;

   public RingtonePickerCallback(RingtoneFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   public void a(Object value) {
      // 0: picked audio file, otherwise: permission result
      switch (this.action) {
         case 0: {
            e.a_2 result = (e.a_2)value;
            RingtoneFragment fragment = this.fragment;
            F4.h_2.e(result, "result");
            // -1 is Activity.RESULT_OK. A cancelled pick, a missing intent or a missing data URI
            // does nothing.
            if (result.o == -1) {
               Intent intent = result.p;
               if (intent != null) {
                  Uri data = intent.getData();
                  if (data != null) {
                     Context context = fragment.S();
                     String[] columns = fragment.mediaColumns;
                     B1.f_2 loader = new B1.f_2(context, data, columns);
                     // loader.f is set while the query runs and cleared in finally, even if the
                     // query throws.
                     synchronized (loader) {
                        loader.f = new A2.b_2(15, false);
                     }
                     Cursor cursor;
                     try {
                        cursor = a.a_2.B(((Context)loader.b).getContentResolver(), (Uri)loader.d, (String[])loader.e, (A2.b_2)loader.f);
                        if (cursor != null) {
                           try {
                              // If the count or the observer registration throws, the cursor is
                              // closed before the exception is rethrown.
                              cursor.getCount();
                              cursor.registerContentObserver((J1_2)loader.c);
                           } catch (RuntimeException ex) {
                              cursor.close();
                              throw ex;
                           }
                        }
                     } finally {
                        synchronized (loader) {
                           loader.f = null;
                        }
                     }
                     if (cursor != null) {
                        try {
                           // A missing column, or an empty cursor where getString fails, lands in
                           // the catch below and shows a toast instead of crashing.
                           int nameIndex = cursor.getColumnIndexOrThrow("_display_name");
                           int dataIndex = cursor.getColumnIndexOrThrow("_data");
                           cursor.moveToFirst();
                           String name = cursor.getString(nameIndex);
                           String path = cursor.getString(dataIndex);
                           F4.h_2.b(name);
                           // The _data file path is parsed as a Uri. The new ringtone starts as
                           // not playing and is handed back under "extraAlertRingtone".
                           Uri uri = Uri.parse(path);
                           Ringtone ringtone = new Ringtone(name, uri, false);
                           F2.h_2.z(fragment, g5.d_2.f(new s4.f_2("extraAlertRingtone", ringtone)));
                           fragment.X(false, false);
                        } catch (Exception ex) {
                           ex.printStackTrace();
                           Toast.makeText(fragment.S(), "Selecione um som v\u00e1lido!", 1).show();
                        }
                     }
                  }
               }
            }
            break;
         }
         default: {
            boolean granted = (Boolean)value;
            k0.z_2 fragment = this.fragment;
            // A denial only shows a message. A grant needs no action here.
            if (!granted) {
               Toast.makeText(fragment.S(), fragment.r(2131886293), 0).show();
            }
         }
      }

   }
}
