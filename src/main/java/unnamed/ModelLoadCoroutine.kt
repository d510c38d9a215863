package unnamed

import android.util.Log
import com.google.ai.edge.litertlm.Backend
import com.google.ai.edge.litertlm.Engine
import com.google.ai.edge.litertlm.EngineConfig
import com.zoho.mestatusiq.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Loads the LiteRT-LM model under the manager's load mutex, reusing the engine when the
 * same model file is already loaded.
 *
 * Waits at most 45 seconds for the previous request; on timeout a "busy" failure is returned.
 * Otherwise the manager's request lock is released once loading has finished or failed.
 */
class ModelLoadCoroutine(
    private val manager: LlmInferenceManager,
    private val config: FileInfo
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(coroutineScope: CoroutineScope): Result<Unit> {
        val mgr = manager
        val cfg = config
        return mgr.loadMutex.withLock {
            // This early return never takes sessionLock, so nothing needs unlocking here.
            if (mgr.loadedModelPath == cfg.path && mgr.engine != null) {
                return@withLock Result.success(Unit)
            }
            // On timeout sessionLock was not acquired, which is why the try/finally that unlocks
            // it only begins after this check.
            val locked = withTimeoutOrNull(45000L) { mgr.sessionLock.lock() }
            if (locked == null) {
                val e = IllegalStateException(mgr.context.getString(R.string.zia_busy_previous_request))
                return@withLock Result.failure(e)
            }
            val result: Result<Unit> = try {
                // The old engine is dropped before the file check, so a missing or failing model
                // leaves no engine loaded. Errors from close are ignored.
                mgr.engine?.let {
                    try {
                        it.close()
                    } catch (_: Throwable) {
                    }
                }
                mgr.engine = null
                mgr.loadedModelPath = null
                if (!File(cfg.path).exists()) {
                    throw IllegalArgumentException("Model file not found: ${cfg.path}")
                }
                val engineConfig = EngineConfig(
                    modelPath = cfg.path,
                    backend = Backend.CPU(),
                    maxNumTokens = 8192
                )
                val engine = Engine(engineConfig)
                engine.initialize()
                mgr.engine = engine
                // The path is recorded only after initialize succeeds, so the reuse check above
                // never matches a half-built engine.
                mgr.loadedModelPath = cfg.path
                Result.success(Unit)
            } catch (t: Throwable) {
                Log.e("LlmInferenceManager", "Failed to load model ${cfg.name}", t)
                mgr.engine?.let {
                    try {
                        it.close()
                    } catch (_: Throwable) {
                    }
                }
                mgr.engine = null
                mgr.loadedModelPath = null
                Result.failure(t)
            } finally {
                // Runs on both success and failure, releasing the lock acquired by the timed wait.
                mgr.sessionLock.unlock()
            }
            result
        }
    }
}
