/* Stand-in for the cpnative library: lists the mount points of network file systems,
 * read from /proc/self/mounts, or from the file named by CPNATIVE_MOUNTS. */
#include <mntent.h>
#include <stdlib.h>
#include <string.h>

static const char *TYPES[] = {"nfs", "nfs4", "cifs", "smb3", "smbfs", "fuse.sshfs"};

int GetNetworkMountPoints(char ***out) {
    const char *path = getenv("CPNATIVE_MOUNTS");
    FILE *table = setmntent(path ? path : "/proc/self/mounts", "r");
    if (!table) return -1;
    char **list = NULL;
    int count = 0;
    struct mntent *m;
    while ((m = getmntent(table)))
        for (int i = 0; i < sizeof TYPES / sizeof *TYPES; i++)
            if (!strcmp(m->mnt_type, TYPES[i])) {
                list = realloc(list, (count + 1) * sizeof *list);
                list[count++] = strdup(m->mnt_dir);
            }
    endmntent(table);
    *out = list;
    return count;
}

void FreeArrayPointer(char **list, int count) {
    for (int i = 0; i < count; i++) free(list[i]);
    free(list);
}
