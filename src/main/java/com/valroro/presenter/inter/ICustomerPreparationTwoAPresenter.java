/*
 * Declares projectReported, taking five strings including customerId and projectId.
 */
package com.valroro.presenter.inter;

public interface ICustomerPreparationTwoAPresenter
{
    void projectReported(String userId, String customerId, String projectId, String remark, String address);
}
