/*
 * Prepares a feed draft, collects its attachments, posts the draft and then uploads each
 * attachment, all as one coroutine that can suspend between stages. invokeSuspend dispatches on
 * state, and each stage is a local function that sets state and saves what the next stage needs in
 * feed, pending, iterator and item before a call that may suspend, so a later resumption picks up
 * at the matching branch. The run ends with FeedFailure, FeedPostFailure or FeedSuccess.
 */
package unnamed

class FeedItemsCollector(
    val builder: FeedUploader,
    val orgId: String,
    val userId: String,
    val feedType: String,
    val feedUrl: String,
    val outputBuilder: StringBuilder,
    val errorBuilder: StringBuilder,
    val results: ArrayList<Any?>,
    continuation: m11?,
) : xk6(2, continuation), gf2 {

    /**
     * The draft being worked on; the resume branches for states 2 to 4 assert it non-null, so it
     * must be set before state moves past 1.
     */
    var feed: FeedDraft? = null
    /**
     * Holds the attachment list while state is 3 and the uploader while state is 4; the resume
     * branches cast it to match, so the two uses must not be swapped.
     */
    var pending: Any? = null
    var iterator: Iterator<*>? = null
    var item: FeedAttachment? = null
    var state: Int = 0

    override fun create(value: Any?, completion: m11): m11 {
        return FeedItemsCollector(
            builder, orgId, userId, feedType, feedUrl, outputBuilder, errorBuilder, results, completion
        )
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as k31, completion as m11) as FeedItemsCollector).invokeSuspend(h77.a)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val step = state
        val uploader = builder
        val suspended: Any = l31.COROUTINE_SUSPENDED

        // Uploads the remaining attachments one by one and stops at the first failure.
        fun uploadItems(draft: FeedDraft, owner: FeedUploader, items: Iterator<*>): Any? {
            while (true) {
                if (!items.hasNext()) {
                    // Reached when every attachment uploaded successfully, and at once when the
                    // list is empty.
                    return FeedSuccess()
                }
                val next = items.next() as FeedAttachment
                this.feed = draft
                pending = owner
                iterator = items
                item = next
                // state 4 is set before each upload so a resumption checks that upload's result
                // and then continues with the same iterator.
                state = 4
                val uploaded = owner.uploadAttachment(draft, next, this)
                if (uploaded === suspended) {
                    return suspended
                }
                if (!(uploaded as ApiResult).success) {
                    return FeedFailure()
                }
            }
        }

        fun afterPublish(draft: FeedDraft, items: Iterable<*>, response: Any?): Any? {
            val published = response as ApiResult
            if (!published.success) {
                return FeedPostFailure()
            }
            // The id read from the post response's "feedid" field is stored on the draft before
            // any attachment is uploaded.
            draft.feedId = published.body.optLong("feedid")
            return uploadItems(draft, uploader, items.iterator())
        }

        fun publish(draft: FeedDraft, collected: Any?): Any? {
            val items = collected as List<*>
            val title = draft.title
            val entries = FeedCache.entries
            ia7.j()
            this.feed = draft
            pending = items
            state = 3
            val response = uploader.feedApi.post(
                draft.ownerId, draft.channelId, FeedPostBlock(draft, uploader, null, 0), this
            )
            if (response === suspended) {
                return suspended
            }
            return afterPublish(draft, items, response)
        }

        fun afterPrepare(prepared: Any?): Any? {
            // A null prepared draft ends the run with FeedFailure before anything is collected or
            // posted.
            val draft = prepared as FeedDraft? ?: return FeedFailure()
            this.feed = draft
            state = 2
            val collected: Any? = uploader.collectAttachments(-1, outputBuilder, errorBuilder, results)
            if (collected === suspended) {
                return suspended
            }
            return publish(draft, collected)
        }

        // Resumes at the saved step.
        when (step) {
            0 -> {
                vi3.F(result)
                state = 1
                val prepared = uploader.prepareFeed(orgId, userId, feedType, feedUrl, this)
                if (prepared === suspended) {
                    return suspended
                }
                return afterPrepare(prepared)
            }
            1 -> {
                vi3.F(result)
                return afterPrepare(result)
            }
            2 -> {
                val draft = feed
                vi3.F(result)
                return publish(draft!!, result)
            }
            3 -> {
                val items = pending as List<*>
                val draft = feed
                vi3.F(result)
                return afterPublish(draft!!, items, result)
            }
            4 -> {
                val rest = iterator
                val owner = pending as FeedUploader
                val draft = feed
                vi3.F(result)
                // A failed upload that completes after suspension stops the loop here, with the
                // same check uploadItems makes inline.
                if (!(result as ApiResult).success) {
                    return FeedFailure()
                }
                return uploadItems(draft!!, owner, rest!!)
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
