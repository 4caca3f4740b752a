package viewmodel

class GetComplaintListCall(private val repo: ComplaintRepo, private val page: Int, private val pageSize: Int) {
    /**
     * page and pageSize are passed through unchecked; zero or negative values aren't rejected.
     */
    suspend operator fun invoke() = repo.complaintApi.getComplaintList(page, pageSize)
}
