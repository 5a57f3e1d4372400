// Stand-in for the dc timeselector library: a date dialog bounded by the given start and end ("yyyy-MM-dd HH:mm") that hands the choice back in that format.
package dc.timeselector;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.Log;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    /** YMD: year, month and day are chosen; the time of day is the start's. */
    public enum MODE {
        YMD
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final boolean valid;

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.CHINA);
        boolean parsed;
        try {
            start.setTime(format.parse(startDate));
            end.setTime(format.parse(endDate));
            parsed = true;
        } catch (ParseException e) {
            parsed = false;
        }
        valid = parsed && !start.after(end);
    }

    public void setMode(MODE mode) {
    }

    public void show() {
        // An end before the start leaves no date to choose.
        if (!valid) {
            Log.w("TimeSelector", "no date between the start and the end");
            return;
        }
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = (Calendar) start.clone();
                chosen.set(year, month, dayOfMonth);
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(chosen.getTime()));
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        dialog.show();
    }
}
