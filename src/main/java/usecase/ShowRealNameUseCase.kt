package usecase

import arrow.core.Either
import com.bravatro.kxgy2.entity.RealNameResult
import com.dreamlin.data_core.helper.GsonHelper
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Asks the real-name server about the device. Its address is the setting `realname.server`, by
 * default the stand-in in stubs/ on this machine.
 */
class ShowRealNameUseCase {

    fun invoke(params: Map<String, String?>, scope: CoroutineScope, onResult: (Either<Throwable, RealNameResult>) -> Unit) {
        scope.launch {
            onResult(withContext(Dispatchers.IO) {
                Either.catch {
                    val query = params.filterValues { it != null }.entries
                        .joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value, "UTF-8") }
                    val server = System.getProperty("realname.server", "http://127.0.0.1:8765")
                    GsonHelper.toEntity(URL("$server/realname?$query").readText(), RealNameResult::class.java)
                }
            })
        }
    }
}
