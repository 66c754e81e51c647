package soldenor

import paymentdetails.PaymentDetailsActions

// kind 0: back press on the tariff selection screen; any other kind: payment details click
internal class ActionInvoker(val kind:Int, val target:Any):()->Unit{
	/**
	 * Kind 0 casts the target to SoldeNorComponent; any other kind casts it to
	 * PaymentDetailsActions, so a mismatched target throws.
	 */
	override fun invoke(){when(kind){0-> (target as SoldeNorComponent).viewModel.onBackClick(); else-> (target as PaymentDetailsActions).onPaymentDetailsClick()}}
}
