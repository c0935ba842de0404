/*
 * Stand-in for ARPACK's dsband driver, which Debian's libarpack2 leaves out (ARPACK ships it only
 * with its examples). Written for this project from its callers (inf.jarpack.JArpack.dsband, as
 * used by DSBand and JArpackSBMGESolver), with Fortran's calling convention and the argument list
 * of the Java declaration. It runs the reverse communication loop of libarpack's dsaupd_ and
 * dseupd_ for A x = lambda M x, A and M symmetric band matrices in LAPACK's general band storage
 * (lda = 2 kl + ku + 1, both triangles, entry (i, j) in row kl + ku + i - j of column j), with
 * LAPACK's dgbtrf_/dgbtrs_/dgbmv_:
 *   mode 1  OP = A                        B = I
 *   mode 2  OP = inv(M) A                 B = M
 *   mode 3  OP = inv(A - sigma M) M       B = M   (shift and invert)
 *   mode 4  OP = inv(A - sigma M) A       B = A   (buckling)
 *   mode 5  OP = inv(A - sigma M) (A + sigma M)  B = M   (Cayley)
 * rfac holds the LU factors, iwork the pivots. When the factorization fails, info is
 * -1000 - k, k the column with the zero pivot.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

extern void dsaupd_(int *ido, const char *bmat, const int *n, const char *which, const int *nev,
                    double *tol, double *resid, const int *ncv, double *v, const int *ldv,
                    int *iparam, int *ipntr, double *workd, double *workl, const int *lworkl,
                    int *info, size_t bmat_len, size_t which_len);
extern void dseupd_(const int *rvec, const char *howmny, int *select, double *d, double *z,
                    const int *ldz, const double *sigma, const char *bmat, const int *n,
                    const char *which, const int *nev, double *tol, double *resid,
                    const int *ncv, double *v, const int *ldv, int *iparam, int *ipntr,
                    double *workd, double *workl, const int *lworkl, int *info,
                    size_t howmny_len, size_t bmat_len, size_t which_len);
extern void dgbtrf_(const int *m, const int *n, const int *kl, const int *ku, double *ab,
                    const int *ldab, int *ipiv, int *info);
extern void dgbtrs_(const char *trans, const int *n, const int *kl, const int *ku,
                    const int *nrhs, const double *ab, const int *ldab, const int *ipiv,
                    double *b, const int *ldb, int *info, size_t trans_len);
extern void dgbmv_(const char *trans, const int *m, const int *n, const int *kl, const int *ku,
                   const double *alpha, const double *a, const int *lda, const double *x,
                   const int *incx, const double *beta, double *y, const int *incy,
                   size_t trans_len);

/* y = band * x */
static void band_mv(const int *n, const int *kl, const int *ku, const double *band,
                    const int *lda, const double *x, double *y)
{
    static const double one = 1, zero = 0;
    static const int inc = 1;
    /* dgbmv_ reads the band from the first superdiagonal row on, kl rows further down here */
    dgbmv_("N", n, n, kl, ku, &one, band + *kl, lda, x, &inc, &zero, y, &inc, 1);
}

/* y = inv(rfac) y */
static void solve(const int *n, const int *kl, const int *ku, const double *rfac, const int *lda,
                  const int *ipiv, double *y)
{
    static const int one = 1;
    int ierr;
    dgbtrs_("N", n, kl, ku, &one, rfac, lda, ipiv, y, n, &ierr, 1);
}

void dsband_(const int *rvec, const char *howmny, int *select, double *d, double *z,
             const int *ldz, const double *sigma, const int *n, double *ab, double *mb,
             const int *lda, double *rfac, const int *kl, const int *ku, const char *which,
             const char *bmat, const int *nev, double *tol, double *resid, const int *ncv,
             double *v, const int *ldv, int *iparam, double *workd, double *workl,
             const int *lworkl, int *iwork, int *info,
             size_t howmny_len, size_t which_len, size_t bmat_len)
{
    int mode = iparam[6], ido = 0, ierr, i, ipntr[14];
    int identity = bmat[0] == 'I';
    double *tmp;

    /* factor M (mode 2) or A - sigma M (modes 3 to 5) */
    if (mode >= 2 && mode <= 5) {
        for (i = 0; i < *lda * *n; i++)
            rfac[i] = mode == 2 ? mb[i] : ab[i] - *sigma * (identity ? 0 : mb[i]);
        if (mode != 2 && identity)
            for (i = 0; i < *n; i++)
                rfac[*kl + *ku + i * *lda] -= *sigma;
        dgbtrf_(n, n, kl, ku, rfac, lda, iwork, &ierr);
        if (ierr != 0) {
            *info = -1000 - ierr;
            return;
        }
    }

    iparam[0] = 1; /* exact shifts */
    tmp = malloc(*n * sizeof(double));
    for (;;) {
        double *x, *y, *bx;
        dsaupd_(&ido, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl,
                lworkl, info, bmat_len, which_len);
        x = workd + ipntr[0] - 1;
        y = workd + ipntr[1] - 1;
        bx = workd + ipntr[2] - 1;
        if (ido == -1 || ido == 1) {
            switch (mode) {
            case 1:
                band_mv(n, kl, ku, ab, lda, x, y);
                break;
            case 2:
                band_mv(n, kl, ku, ab, lda, x, y);
                memcpy(x, y, *n * sizeof(double)); /* dsaupd wants A x back in x */
                solve(n, kl, ku, rfac, lda, iwork, y);
                break;
            case 3:
            case 4:
                /* B x: given for ido 1, else M x (mode 3) or A x (mode 4) */
                if (ido == 1)
                    memcpy(y, bx, *n * sizeof(double));
                else if (mode == 3 && identity)
                    memcpy(y, x, *n * sizeof(double));
                else
                    band_mv(n, kl, ku, mode == 4 ? ab : mb, lda, x, y);
                solve(n, kl, ku, rfac, lda, iwork, y);
                break;
            case 5:
                band_mv(n, kl, ku, ab, lda, x, y);
                if (ido == 1)
                    memcpy(tmp, bx, *n * sizeof(double));
                else
                    band_mv(n, kl, ku, mb, lda, x, tmp);
                for (i = 0; i < *n; i++)
                    y[i] += *sigma * tmp[i];
                solve(n, kl, ku, rfac, lda, iwork, y);
                break;
            }
        } else if (ido == 2) {
            band_mv(n, kl, ku, mode == 4 ? ab : mb, lda, x, y);
        } else {
            break;
        }
    }
    free(tmp);

    if (*info >= 0) {
        /* dsaupd's tolerance, as it may have set it, goes on to dseupd */
        int saupd_info = *info;
        dseupd_(rvec, howmny, select, d, z, ldz, sigma, bmat, n, which, nev, tol, resid, ncv, v,
                ldv, iparam, ipntr, workd, workl, lworkl, info, howmny_len, bmat_len, which_len);
        if (*info == 0)
            *info = saupd_info;
    }
}
