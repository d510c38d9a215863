/*
 * Validates subclasses by reflecting over their own declared fields that carry a FieldValidation
 * annotation, each expected to hold a FormField or a FormListField. validate runs every validator
 * of each field, records failure messages in its errors, updates its valid and touched state, and
 * then sets isValid for the whole form and hasChanges to true. logRawValue walks the same fields
 * to print their current values.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Single source of truth for overall form validity.
 *
 * isValid is always whole-form: don't gate only on the fields you care
 * about.
 */
abstract class ValidatedForm {
    var isValid by mutableStateOf(true)

    var hasChanges: Boolean by mutableStateOf(false)

    /**
     * getDeclaredFields sees only the concrete subclass's own fields, not those of its
     * superclasses, and keeps only fields carrying the annotation.
     */
    fun collectAnnotatedFields(): List<NameValuePair> {
        return this::class.java.getDeclaredFields().map { field ->
            NameValuePair(field.name,field.getAnnotation(FieldValidation::class.java))
        }.filter { it.annotation != null }
    }

    fun logRawValue() {
        val fields = collectAnnotatedFields()

        fields.forEach {
            val property = it.name

            val getMethod = this::class.java.getDeclaredField(property)
            getMethod.isAccessible = true

            try {
                if (getMethod.get(this) is FormField<*, *>) {
                    println("$property:${(getMethod.get(this) as FormField<*, *>).state.value}")
                } else if (getMethod.get(this) is FormListField<*>) {
                    println("$property:${(getMethod.get(this) as FormListField<*>).state.value}")
                }
            } catch (e: Exception) {
                println("$e")
            }
        }
    }

    fun validate(toucheAll: Boolean = false) {
        var formIsValid = true

        val fields = collectAnnotatedFields()

        fields.forEach {
            val property = it.name

            val getMethod = this::class.java.getDeclaredField(property)
            getMethod.isAccessible = true

            try{
            val rawField = getMethod.get(this)
            if (rawField is FormField<*, *>) {
                val field = rawField as FormField<*, WidgetCallback>
                field.errors.clear()

                var allValid = true

                //Record the message of every validator that fails.

                var fieldValue = field.state.value
                // All validators run without stopping at the first failure, so two failing
                // validators leave two messages in errors and valid false.
                for (v in field.validators) {
                    if (!v.check(fieldValue)) {
                        field.errors.add(v.message)
                        allValid = false
                        formIsValid = false
                    }
                }

                field.valid.value = allValid

                // touched is set to true only when toucheAll is false; passing true leaves touched
                // as it was.
                if (!toucheAll) field.touched.value = true
            } else {
                // Any annotated field that isn't a FormField is cast here; a failed cast is caught
                // and printed, that field is skipped, and it does not change formIsValid.
                val listField: FormListField<*> = (rawField as FormListField<*>)
                listField.errors.clear()

                var allValid = true

                var fieldValue = listField.state.value as List<*>
                for (v in listField.validators) {
                    if (!v.check(fieldValue)) {
                        listField.errors.add(v.message)
                        allValid = false
                        formIsValid = false
                    }
                }

                listField.valid.value = allValid

                if (!toucheAll) listField.touched.value = true
            }} catch (e: Exception){
                println("$e")
            }
        }

        // isValid reflects every annotated field that validated without an exception, and
        // hasChanges becomes true after every call.
        isValid = formIsValid

        hasChanges = true
    }
}
