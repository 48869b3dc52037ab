package os.social.android.family.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RefreshFamilyOnlineStatusStarter(private val useCase: RefreshFamilyOnlineStatusUseCase, private val collector: FlowCollector<in Int>) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Stops any polling loop that is still running before a new one is started
    var previousJob: Job? = useCase.job
    previousJob?.cancel(null)

    useCase.job = null

    val loop = RefreshFamilyOnlineStatusLoop(useCase, collector)

    // Runs in useCase.scope, not the given scope. The job is stored so the next start can cancel
    // it.
    useCase.job = useCase.scope.launch(block = loop)
  }
}
