package viewmodel

class CheckMaintenanceCall(private val repo: ComplaintRepo) {
    /**
     * A single request with no arguments; its result is returned as is.
     */
    suspend operator fun invoke() = repo.complaintApi.checkUnderMaintenance()
}
