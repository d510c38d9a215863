/*
 * Tests the form rules through a sample form whose fields are FieldStates, each carrying a list of
 * RangeValidators. Called with no arguments, a RangeValidator rejects null, blank or empty values;
 * called with a number, it accepts an empty string or a whole number of at least that bound;
 * called with a message and a lambda, it applies that check. validate() sets each field's
 * errorText and the form's isValid, unless it is called silently, in which case only isValid is
 * set. A TextField's onChange stores the typed value and re-checks only its own field.
 */
package com.zoho.composeformlibrary

import androidx.compose.runtime.mutableStateOf
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.composeformlibrary.validators.RangeValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/**
 * The rules the app's forms rest on: the stock validators, a date that must follow another, a
 * required chooser, and how a field change re-validates the form.
 */
class FormValidationTest {

    /**
     * The form starts with title and severity null, so it is invalid until filled() or a test sets
     * them.
     */
    private class SampleForm : Form() {
        @FormField
        val title = FieldState(mutableStateOf<String?>(null), mutableListOf(RangeValidator()))

        /**
         * The options list makes this a chooser; the blank validator still rejects it while it is
         * null.
         */
        @FormField
        val severity = FieldState(mutableStateOf<String?>(null), mutableListOf(RangeValidator()), options = listOf("Major", "Minor"))

        /**
         * Starts as an empty string, which the number validator accepts, so the reminder is
         * optional until something is typed.
         */
        @FormField
        val reminder = FieldState(mutableStateOf(""), mutableListOf(RangeValidator(60)))

        // As the notify sheet's reminders before a maintenance: one state per entry.
        @FormField
        val reminders = listOf(
            FieldState(mutableStateOf(""), mutableListOf(RangeValidator(60))),
            FieldState(mutableStateOf(""), mutableListOf(RangeValidator(60)))
        )

        /**
         * Start 1000 ms and end 2000 ms, so the default dates pass the ordering check.
         */
        @FormField
        val startDate = FieldState(mutableStateOf(Date(1_000)), mutableListOf(RangeValidator()))

        /**
         * The lambda reads startDate's state at the moment of validation; against a start of 1000,
         * an end of 500 fails with "End before start" and an end of 5000 passes.
         */
        @FormField
        val endDate = FieldState(
            mutableStateOf(Date(2_000)),
            mutableListOf(RangeValidator(), RangeValidator("End before start") { value: Date? -> value != null && value.time >= startDate.state.value.time })
        )

        override fun self(): Form = this
    }

    /**
     * Fills only the two required fields, so each test below fails the form through the one field
     * it changes.
     */
    private fun filled() = SampleForm().apply {
        title.state.value = "Outage"
        severity.state.value = "Major"
    }

    @Test
    fun blankValidatorFailsOnNullBlankAndEmptyAndPassesOnContent() {
        val check = RangeValidator().validate
        assertFalse(check(null))
        assertFalse(check("   "))
        assertFalse(check(emptyList<String>()))
        assertTrue(check("Outage"))
        assertTrue(check(listOf("API")))
        assertTrue(check(Date()))
    }

    @Test
    fun numberValidatorLeavesEmptyAloneAndWantsAWholeNumberFromItsBound() {
        // With a bound of 60, "60" passes because the bound is inclusive, "30" is below it, and
        // "1h" is not a whole number.
        val check = RangeValidator(60).validate
        assertTrue(check(""))
        assertTrue(check("90"))
        assertTrue(check("60"))
        assertFalse(check("30"))
        assertFalse(check("1h"))
    }

    @Test
    fun requiredFieldsLeftEmptyMakeTheFormInvalidWithTheirMessage() {
        val form = SampleForm()
        form.validate()
        assertFalse(form.isValid)
        assertTrue(form.title.hasError())
        assertEquals(listOf("This field should not be blank"), form.title.errorText)

        form.title.state.value = "Outage"
        form.severity.state.value = "Major"
        form.validate()
        assertTrue(form.isValid)
        assertTrue(form.title.errorText.isEmpty())
    }

    @Test
    fun requiredChooserLeftEmptyBlocksTheForm() {
        val form = filled()
        // Clearing the chooser marks only severity; title keeps no error.
        form.severity.state.value = null
        form.validate()
        assertFalse(form.isValid)
        assertTrue(form.severity.hasError())
        assertFalse(form.title.hasError())
    }

    @Test
    fun endDateBeforeStartDateIsRejectedAndAfterItAccepted() {
        val form = filled()
        form.endDate.state.value = Date(500)
        form.validate()
        assertFalse(form.isValid)
        assertEquals(listOf("End before start"), form.endDate.errorText)

        form.endDate.state.value = Date(5_000)
        form.validate()
        assertTrue(form.isValid)
    }

    @Test
    fun reminderOutsideItsRangeBlocksTheForm() {
        val form = filled()
        form.reminder.state.value = "15"
        form.validate()
        assertFalse(form.isValid)
        assertEquals(listOf("Please enter a valid number."), form.reminder.errorText)
    }

    @Test
    fun eachReminderOfAListIsCheckedOnItsOwn() {
        val form = filled()
        // Only the second entry is out of range, and the first keeps an empty errorText, so the
        // entries are checked one by one.
        form.reminders[1].state.value = "15"
        form.validate()
        assertFalse(form.isValid)
        assertEquals(emptyList<String>(), form.reminders[0].errorText)
        assertEquals(listOf("Please enter a valid number."), form.reminders[1].errorText)
    }

    @Test
    fun silentValidationJudgesTheFormButShowsNoFieldErrors() {
        val form = SampleForm()
        // The form is judged invalid, yet the null title shows no error.
        form.validate(silent = true)
        assertFalse(form.isValid)
        assertFalse(form.title.hasError())
    }

    @Test
    fun editingAFieldStoresTheValueAndMarksOnlyThatField() {
        val form = SampleForm()
        val field = TextField(false, "Title", form, fieldState = form.title)
        // Three spaces are stored as typed but count as blank, so title is marked while severity,
        // though also null, is left unmarked.
        field.onChange("   ", form)
        assertEquals("   ", form.title.state.value)
        assertTrue(form.title.hasError())
        assertFalse(form.severity.hasError())

        field.onChange("Outage", form)
        assertFalse(form.title.hasError())
    }
}
