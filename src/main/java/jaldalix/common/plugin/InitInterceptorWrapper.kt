/*
 * Holds a process-wide list of init interceptors in descending priority order. Registration wraps
 * each interceptor for the plugin context, logs it and inserts it in order, and iterateWrappers
 * returns the list in that order.
 */
package jaldalix.common.plugin

import com.bytedance.ttgame.tob.common.host.base.api.core.InitInterceptor
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import com.volcengine.zeus.transform.ZeusTransformUtils
import java.util.LinkedList

class InitInterceptorWrapper(
        interceptor: InitInterceptor,
        val priority: Int
) {
    val interceptor: InitInterceptor = ZeusTransformUtils.wrapperContextForParams(interceptor, InitInterceptor::class.java, "jaldalix.plugin.common") as InitInterceptor


    companion object {
        private const val TAG = "InitInterceptorWrapper"

        /**
         * Shared across all callers and changed only through insertSorted, so its order always
         * stays descending by priority.
         */
        private val initWrappers = LinkedList<InitInterceptorWrapper>()

        fun registerInitInterceptorWithPriority(interceptor: InitInterceptor, priority: Int) {
            val wrappedInterceptor = ZeusTransformUtils.wrapperContextForParams(interceptor, InitInterceptor::class.java, "jaldalix.plugin.common") as InitInterceptor
            ALogger.d(TAG, "[osdk_init]registerInitInterceptorWithPriority $wrappedInterceptor, priority = $priority")
            insertSorted(InitInterceptorWrapper(wrappedInterceptor, priority))
        }

        fun iterateWrappers(): Iterator<InitInterceptorWrapper> {
            return initWrappers.iterator()
        }

        // Keeps the list ordered by descending priority; equal priorities keep registration order.
        private fun insertSorted(wrapper: InitInterceptorWrapper) {
            var inserted = false
            var index = 0
            for (registered in initWrappers) {
                // Strict greater-than puts a new wrapper after existing ones of equal priority;
                // for example, adding 5 to [9, 5, 1] gives [9, 5, 5new, 1].
                if (wrapper.priority > registered.priority) {
                    initWrappers.add(index, wrapper)
                    inserted = true
                    break
                }
                index++
            }

            // Reached when the list is empty or no entry has a lower priority, so the wrapper goes
            // to the end.
            if (!inserted) {
                initWrappers.add(wrapper)
            }
        }
    }
}
