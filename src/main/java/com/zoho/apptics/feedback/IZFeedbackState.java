/*
 * Holds a feedback form's values: the message, account and guest-account lists, a selected index,
 * log and diagnostics toggles, and attachments. The fields are final, but the lists are kept by
 * reference, so later changes to the passed ArrayLists show through.
 */
package com.zoho.apptics.feedback;

import com.zoho.apptics.feedback.ui.Attachment;
import java.util.ArrayList;

public final class IZFeedbackState {
    public final ArrayList<String> accounts;
    public final ArrayList<Attachment> attachments;
    public final String feedbackMessage;
    public final ArrayList<String> guestAccounts;
    public final boolean isDiagnosticsEnabled;
    public final boolean isLogsEnabled;
    /**
     * Stored without any range check against either account list.
     */
    public final int selectedIndex;

    public IZFeedbackState(String feedbackMessage, ArrayList<String> accounts, ArrayList<String> guestAccounts, int selectedIndex, boolean isLogsEnabled, boolean isDiagnosticsEnabled, ArrayList<Attachment> attachments) {
        this.feedbackMessage = feedbackMessage;
        this.accounts = accounts;
        this.guestAccounts = guestAccounts;
        this.selectedIndex = selectedIndex;
        this.isLogsEnabled = isLogsEnabled;
        this.isDiagnosticsEnabled = isDiagnosticsEnabled;
        this.attachments = attachments;
    }
}
