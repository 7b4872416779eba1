package app.remote;

import B1.f_2;

import O4.v_2;

import Y4.q_2;
import Y4.t_2;
import Y4.u_2;

import app.model.CashReport;

import f1.h_2;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CashReportFetcher extends SuspendLambda implements Function2 {
  public final String baseUrl;
  public final String user;
  public final String password;
  public final int logCode;
  public final CashReportService service;

  public CashReportFetcher(String baseUrl, String user, String password, int logCode, CashReportService service, Continuation completion) {
     this.baseUrl = baseUrl;
     this.user = user;
     this.password = password;
     this.logCode = logCode;
     this.service = service;
     super(2, completion);
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
     return (Continuation)(new CashReportFetcher(this.baseUrl, this.user, this.password, this.logCode, this.service, completion));
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
     return ((CashReportFetcher)this.create((v_2) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
     D2.b_2.H(result);
     String baseUrl = this.baseUrl;
     String user = this.user;
     String password = this.password;
     Object[] args = new Object[]{baseUrl, user, password, new Integer(this.logCode)};
     String url = String.format("%s/Consulta_Sis.asp?U=%s&P=%s&Cod_UsoLogInic=%s&dados=CX", Arrays.copyOf(args, args.length));

     h_2 requestBuilder = new h_2(9);
     requestBuilder.S(url);
     f_2 request = requestBuilder.e();

     CashReport report;
     q_2 client = (q_2) this.service.clientLazy.getValue();
     t_2 response = new c5.f_2(client, request).c();
     try {

        u_2 body = (response.r == 200) ? response.u : null;
        report = body != null ? CashReportService.parseReport(this.service, D2.b_2.B(body.b().r())) : null;

     } catch (Throwable ex) {
        try {
           throw ex;
        } finally {
           F2.h_2.j(response, ex);
        }
     }
     F2.h_2.j(response, null);
     return report;
  }
}
