/*
 * Lets the user set pregnancy timing by picking either a last menstruation date or an estimated
 * birth date, and publishes the chosen date to subscribers. Tapping one of the two rows records
 * which date is being picked in performedDatePickAction and opens a date picker limited to a range
 * around today. onDateSet then shows the formatted date, clears the other date, emits on the
 * matching subject and dismisses the dialog. Callers read the chosen dates by subscribing to the
 * two subjects from the getters.
 */
package com.sytatro.sarcinamea.features.profile;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.common.PerformedDatePickAction;

import io.reactivex.subjects.PublishSubject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PregnancyWeeksDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener, View.OnClickListener{

    public static final String TAG = PregnancyWeeksDialog.class.getCanonicalName();

    private Date lastMenstruationDate, estimatedBirthDate;
    /**
     * Day.month.year as shown in the two text fields, e.g. 05.03.2021 style, using the device
     * locale.
     */
    private DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    /**
     * Tells onDateSet which field the picked date belongs to. It is reset to NONE after each pick,
     * so a date arriving while NONE changes no field but still dismisses the dialog.
     */
    private PerformedDatePickAction performedDatePickAction = PerformedDatePickAction.NONE;

    private Dialog dialog = null;

    private LinearLayout llEstimatedBirthDate;
    private LinearLayout llLastMenstruation;
    private TextView tvLastMenstruation, tvEstimatedBirthDate;
    private Button btQuit;

    /**
     * A PublishSubject delivers only to observers already subscribed, so callers must subscribe
     * before the user picks a date.
     */
    private PublishSubject<Date> lastMenstruationSubject = PublishSubject.create();
    private PublishSubject<Date> estimatedDateBirthSubject = PublishSubject.create();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.dialog_pregnancy_weeks, null);

        // Full-width style with no title bar. The views are looked up on the dialog after
        // setContentView because the layout was inflated with no parent.
        dialog = new Dialog(getActivity(), R.style.FullWidth_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        tvLastMenstruation = dialog.findViewById(R.id.tvLastMenstruation);
        tvEstimatedBirthDate = dialog.findViewById(R.id.tvEstimatedBirthDate);
        llEstimatedBirthDate = dialog.findViewById(R.id.llEstimatedBirthDate);
        llLastMenstruation = dialog.findViewById(R.id.llLastMenstruationContainer);
        btQuit = dialog.findViewById(R.id.btQuit);

        llLastMenstruation.setOnClickListener(this);
        llEstimatedBirthDate.setOnClickListener(this);
        btQuit.setOnClickListener(this);

        dialog.show();
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day, so the stored Date is midnight of the picked day
        // in the default time zone. The month is 0-based, as DatePicker reports it.
        calendar.clear();
        calendar.set(year, month, day);

        String dateStr = dateFormat.format(calendar.getTime());

        switch(performedDatePickAction) {
            case LAST_MENSTRUATION_DATE:
                tvLastMenstruation.setText(dateStr);
                lastMenstruationDate = calendar.getTime();
                // Emptying the other field and date keeps only one of the two dates set at a time.
                tvEstimatedBirthDate.setText("");
                estimatedBirthDate = null;
                lastMenstruationSubject.onNext(lastMenstruationDate);
                break;

            case ESTIMATED_BIRTH_DATE:
                tvEstimatedBirthDate.setText(dateStr);
                estimatedBirthDate = calendar.getTime();
                tvLastMenstruation.setText("");
                lastMenstruationDate = null;
                estimatedDateBirthSubject.onNext(estimatedBirthDate);
                break;
            default:
                break;
        }
        performedDatePickAction = PerformedDatePickAction.NONE;
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.llLastMenstruationContainer:
                performedDatePickAction = PerformedDatePickAction.LAST_MENSTRUATION_DATE;
                // A fresh Calendar is passed each time because buildDatePickerDialog moves it with
                // add().
                buildDatePickerDialog(Calendar.getInstance(), true).show();
                break;

            case R.id.llEstimatedBirthDate:
                performedDatePickAction = PerformedDatePickAction.ESTIMATED_BIRTH_DATE;
                buildDatePickerDialog(Calendar.getInstance(), false).show();
                break;
            case R.id.btQuit:
                dismiss();
                break;
        }
    }

    private DatePickerDialog buildDatePickerDialog(Calendar startDate, boolean isForLastMenstruation) {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this,
                startDate.get(Calendar.YEAR),
                startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH));

        if (isForLastMenstruation) {
            // The last menstruation range runs from 39 weeks before today up to today. The max is
            // set before add() moves startDate back.
            dialog.getDatePicker().setMaxDate(startDate.getTimeInMillis());

            startDate.add(Calendar.WEEK_OF_YEAR, -39);

            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        else {
            // The birth date range runs from today up to 40 weeks ahead. The min is read before
            // add() moves startDate forward.
            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());

            startDate.add(Calendar.WEEK_OF_YEAR, 40);

            dialog.getDatePicker().setMaxDate(startDate.getTimeInMillis());
        }

        // The picker itself is the listener for the cancel button, whose label comes from the
        // app's string resources.
        dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.dialog_action_cancel), dialog);

        return dialog;
    }

    public PublishSubject<Date> getLastMenstruationSubject() {
        return lastMenstruationSubject;
    }

    public PublishSubject<Date> getEstimatedDateBirthSubject() {
        return estimatedDateBirthSubject;
    }
}
