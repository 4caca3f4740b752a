package viewmodel

class GetComplaintDetailCall(private val repo: ComplaintRepo, private val complaintId: String)  {
    /**
     * complaintId is passed through as given, with no blank check here.
     */
    suspend operator fun invoke() = repo.complaintApi.getComplaint(complaintId)
}
