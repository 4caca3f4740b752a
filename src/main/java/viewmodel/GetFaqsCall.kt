package viewmodel

class GetFaqsCall(private val repo: ComplaintRepo) {
    /**
     * Requests the FAQ list with no paging; the result is returned unchanged.
     */
    suspend operator fun invoke() = repo.complaintApi.getFaqList()
}
