/*
 * Stand-in for the NAG C library routines that the jnag bindings call (see nag.h); the NAG
 * library is not available here. Hands on to LAPACK and BLAS where they do the work.
 */
#include <stdlib.h>
#include <string.h>
#include <sys/time.h>

#include "nag.h"

extern void dpbtrf_(const char *uplo, const int *n, const int *kd, double *ab, const int *ldab,
                    int *info, size_t);
extern void dpbtrs_(const char *uplo, const int *n, const int *kd, const int *nrhs,
                    const double *ab, const int *ldab, double *b, const int *ldb, int *info,
                    size_t);
extern void dsygv_(const int *itype, const char *jobz, const char *uplo, const int *n, double *a,
                   const int *lda, double *b, const int *ldb, double *w, double *work,
                   const int *lwork, int *info, size_t, size_t);
extern void dgemm_(const char *ta, const char *tb, const int *m, const int *n, const int *k,
                   const double *alpha, const double *a, const int *lda, const double *b,
                   const int *ldb, const double *beta, double *c, const int *ldc, size_t, size_t);
extern void dsyrk_(const char *uplo, const char *trans, const int *n, const int *k,
                   const double *alpha, const double *a, const int *lda, const double *beta,
                   double *c, const int *ldc, size_t, size_t);

static char uplo_char(int uplo)
{
    return (uplo == 121 || uplo == 1004) ? 'U' : 'L';
}

static char trans_char(int trans)
{
    return (trans == 1002 || trans == 1003) ? 'T' : 'N';
}

void nag_a00aac(FILE *out)
{
    fprintf(out, "jnag: NAG routines stand-in on LAPACK and BLAS\n");
    fflush(out);
}

long long nag_current_time_millis(void)
{
    struct timeval tv;
    gettimeofday(&tv, NULL);
    return (long long) tv.tv_sec * 1000 + tv.tv_usec / 1000;
}

void nag_f01_ldlt_skyline(int n, const double a[], int lal, const int row[], double al[],
                          double d[], int *fail)
{
    int i, j, k, total = 0, negative = 0;
    int *start;
    *fail = 0;
    if (n < 1) { *fail = 11; return; }
    for (i = 0; i < n; i++) {
        if (row[i] < 1 || row[i] > i + 1) { *fail = 19; return; }
        total += row[i];
    }
    if (lal < total) { *fail = 17; return; }
    /* start[i]: position in al of the first stored entry of row i, in column i - row[i] + 1 */
    start = malloc(n * sizeof(int));
    for (i = 0, total = 0; i < n; total += row[i], i++)
        start[i] = total;
    if (al != a)
        memcpy(al, a, lal * sizeof(double));
    for (i = 0; i < n; i++) {
        int fi = i - row[i] + 1;
        double *li = al + start[i] - fi; /* li[j] is entry (i, j) */
        for (j = fi; j < i; j++) {
            int fj = j - row[j] + 1;
            const double *lj = al + start[j] - fj;
            double s = li[j];
            for (k = fi > fj ? fi : fj; k < j; k++)
                s -= li[k] * d[k] * lj[k];
            li[j] = s / d[j];
        }
        d[i] = li[i];
        for (k = fi; k < i; k++)
            d[i] -= li[k] * li[k] * d[k];
        li[i] = 1;
        if (d[i] == 0) { *fail = 367; free(start); return; }
        if (d[i] < 0) negative = 1;
    }
    free(start);
    if (negative) *fail = 368;
}

void nag_f04_ldlt_skyline_solve(int selct, int n, int nrhs, const double al[], int lal,
                                const double d[], const int row[], const double b[], double x[],
                                int *fail)
{
    int i, k, r, total = 0;
    *fail = 0;
    if (n < 1 || nrhs < 1 || selct != 1267) { *fail = 11; return; }
    for (i = 0; i < n; i++) {
        if (row[i] < 1 || row[i] > i + 1) { *fail = 19; return; }
        total += row[i];
    }
    if (lal < total) { *fail = 17; return; }
    if (x != b)
        memcpy(x, b, (size_t) n * nrhs * sizeof(double));
    for (r = 0; r < nrhs; r++) {
        /* L y = b, row by row */
        for (i = 0, total = 0; i < n; total += row[i], i++) {
            int fi = i - row[i] + 1;
            for (k = fi; k < i; k++)
                x[i * nrhs + r] -= al[total + k - fi] * x[k * nrhs + r];
        }
        for (i = 0; i < n; i++)
            x[i * nrhs + r] /= d[i];
        /* L' x = z, taking the rows from the last one up */
        for (i = n - 1; i >= 0; i--) {
            int fi = i - row[i] + 1;
            total -= row[i];
            for (k = fi; k < i; k++)
                x[k * nrhs + r] -= al[total + k - fi] * x[i * nrhs + r];
        }
    }
}

void nag_f02_symm_general_eigensystem(int n, const double a[], const double b[], double values[],
                                      double vectors[], int *fail)
{
    int itype = 1, lwork = -1, info, i, j;
    double query, *w, *bb, *work;
    *fail = 0;
    if (n < 1) { *fail = 11; return; }
    /* symmetric, so the row major arrays read the same column major */
    w = malloc((size_t) n * n * sizeof(double));
    bb = malloc((size_t) n * n * sizeof(double));
    memcpy(w, a, (size_t) n * n * sizeof(double));
    memcpy(bb, b, (size_t) n * n * sizeof(double));
    dsygv_(&itype, "V", "U", &n, w, &n, bb, &n, values, &query, &lwork, &info, 1, 1);
    lwork = (int) query;
    work = malloc(lwork * sizeof(double));
    dsygv_(&itype, "V", "U", &n, w, &n, bb, &n, values, work, &lwork, &info, 1, 1);
    if (info < 0) *fail = 17;
    else if (info > n) *fail = 367;
    else if (info > 0) *fail = 371;
    else
        for (i = 0; i < n; i++)
            for (j = 0; j < n; j++)
                vectors[i * n + j] = w[j * n + i]; /* column major eigenvector j into column j */
    free(work);
    free(bb);
    free(w);
}

void nag_f06_dgemm(int order, int trans, int m, int n, int k, double alpha, const double a[],
                   int lda, const double b[], int ldb, double beta, double c[], int ldc)
{
    char ta = trans_char(trans);
    if (order == 101) /* row major: C' = alpha B' op(A)' + beta C' in column major */
        dgemm_("N", &ta, &n, &m, &k, &alpha, b, &ldb, a, &lda, &beta, c, &ldc, 1, 1);
    else
        dgemm_(&ta, "N", &m, &n, &k, &alpha, a, &lda, b, &ldb, &beta, c, &ldc, 1, 1);
}

void nag_f06_dsyrk(int uplo, int n, int trans, int k, double alpha, const double a[], int lda,
                   double beta, double c[], int ldc)
{
    char u = uplo_char(uplo), t = trans_char(trans);
    dsyrk_(&u, &t, &n, &k, &alpha, a, &lda, &beta, c, &ldc, 1, 1);
}

void nag_f07_dpbtrf(int order, int uplo, int n, int kd, double ab[], int ldab, int *info)
{
    char u = uplo_char(uplo);
    if (order != 102) { *info = -1; return; }
    dpbtrf_(&u, &n, &kd, ab, &ldab, info, 1);
}

void nag_f07_dpbtrs(int order, int uplo, int n, int kd, int nrhs, const double ab[], int ldab,
                    double b[], int ldb, int *info)
{
    char u = uplo_char(uplo);
    if (order != 102) { *info = -1; return; }
    dpbtrs_(&u, &n, &kd, &nrhs, ab, &ldab, b, &ldb, info, 1);
}
