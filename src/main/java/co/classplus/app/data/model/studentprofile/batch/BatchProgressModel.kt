/*
 * Holds one batch's progress entry as an immutable data class, compared by field values.
 */
package co.classplus.app.data.model.studentprofile.batch

data class BatchProgressModel(val id: Int, val name: String, val tag: String, val progress: Int, val status: String, val enabled: Boolean)
