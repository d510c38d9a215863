package unnamed

/** What a server call gives: the data on success, the server's message and HTTP code on failure, or no network. */
sealed class ApiResult<out T>

class Loading<out T>(val data: T) : ApiResult<T>()

class ErrorResult(val message: String?, val code: Int?) : ApiResult<Nothing>()

object NoInternet : ApiResult<Nothing>()
