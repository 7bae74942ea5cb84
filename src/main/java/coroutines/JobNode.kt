package coroutines

import concurrent.ListNode

// A list node bound to a job; disposing it removes the node from that job.
internal abstract class JobNode : ListNode(), Incomplete, Notifier, HandleHolder {
    /**
     * Always reports active and owns no list of its own.
     */
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null
    override fun dispose() {
        job.removeNode(this)
    }

    /**
     * Must be set before dispose or toString, which throw if it is still unset.
     */
    lateinit var job: Job

    override fun toString(): String =
        "${DebugStrings.classSimpleName(this)}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
}
