/*
 * Coroutine body that launches a DeleteEntryJob for the held account on a fresh IO-dispatcher
 * scope, then returns Unit without waiting for the job. create copies the view model and account
 * into a new instance for each run, and invoke builds that instance and runs its body at once.
 */
package app.viewmodel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import app.store.DeleteEntryJob;
import app.tasks.ResultHandler;
import app.vault.model2.Account2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

public final class AccountInsertLambda extends SuspendLambda implements Function2<Object, Object, Object> {


	public final Account2 account;

	public final AccountViewModel viewModel;

	public AccountInsertLambda(AccountViewModel viewModel, Account2 account, Continuation continuation) {
		super(2, continuation);
		this.viewModel = viewModel;
		this.account = account;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new AccountInsertLambda(this.viewModel, this.account, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		AccountInsertLambda accountSaveLambda = (AccountInsertLambda) create((CoroutineScope) scope, (Continuation) completion);
		Unit unit = Unit.INSTANCE;
		accountSaveLambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows any failure passed in on resumption, before any work is done.
		ResultKt.throwOnFailure(result);
		ResultHandler repository = this.viewModel.repository;
		// getClass() acts as a null check: a null repository throws NullPointerException here.
		repository.getClass();
		Account2 account = this.account;
		Intrinsics.checkNotNullParameter(account, "account");
		// Nothing keeps a reference to the new scope, so the job is not cancelled with the view
		// model, and its outcome is not observed here.
		BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteEntryJob(repository, account, null));
		return Unit.INSTANCE;
	}
}
