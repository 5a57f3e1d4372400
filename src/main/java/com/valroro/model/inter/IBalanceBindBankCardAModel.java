/*
 * Declares no methods; the bank-card presenter holds its model under this type.
 */
package com.valroro.model.inter;

public interface IBalanceBindBankCardAModel {
}
