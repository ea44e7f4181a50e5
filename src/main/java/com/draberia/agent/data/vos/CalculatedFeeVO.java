package com.draberia.agent.data.vos;

/**
 * Answer of the fee calculation. Nothing in the app reads its fields, so none are declared.
 */
public final class CalculatedFeeVO {
}
