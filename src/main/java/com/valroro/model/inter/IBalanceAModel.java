/*
 * Declares no methods; BalanceAPresenterImpl holds a BalanceAModelImpl under this type.
 */
package com.valroro.model.inter;

public interface IBalanceAModel {
}
