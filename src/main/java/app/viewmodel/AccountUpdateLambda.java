package app.viewmodel;

import A6.d_2;

import I6.p_2;

import S6.E_2;
import S6.v_2;
import S6.w_2;

import app.store.InsertEntryJob;
import app.tasks.ResultHandler;
import model.Account;

import J6.i_2;

import k7.m_2;

/**
 * Coroutine body that launches an InsertEntryJob for the account through the view model's
 * ResultHandler.
 */
public final class AccountUpdateLambda extends C6.h_2 implements p_2 {


	public final Account account;

	public final AccountViewModel viewModel;

	public AccountUpdateLambda(AccountViewModel viewModel, Account account, d_2 continuation) {
		super(2, continuation);
		this.viewModel = viewModel;
		this.account = account;
	}

	@Override
	public final d_2 create(Object value, d_2 continuation) {
		return new AccountUpdateLambda(this.viewModel, this.account, continuation);
	}

	@Override
	public final Object f(Object scope, Object completion) {
		// A fresh copy bound to the given completion runs the body, and unit is returned whatever
		// it yields.
		AccountUpdateLambda accountSaveLambda = (AccountUpdateLambda) create((v_2) scope, (d_2) completion);
		w6.h_2 unit = w6.h_2.a;
		accountSaveLambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		m_2.d0(result);
		ResultHandler repository = this.viewModel.repository;
		repository.getClass();
		Account account = this.account;
		i_2.f(account, "account");
		// The work runs in a new scope, so this body returns without waiting for the insert.
		w_2.m(w_2.b(E_2.b), null, new InsertEntryJob(repository, account, null), 3);
		return w6.h_2.a;
	}
}
